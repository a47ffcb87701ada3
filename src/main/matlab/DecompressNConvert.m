function n = DecompressNConvert(dcmPath)
%DECOMPRESSNCONVERT Decompress a DICOM cine loop into PNGs in a folder beside it.
%   n = DecompressNConvert(dcmPath) is DecompressNConvertToPath into a folder
%   named after the file, beside it: scans/loop.dcm gives scans/loop/loop_1.png
%   to scans/loop/loop_<n>.png. Returns the number of frames written.
[folder, name, ext] = fileparts(dcmPath);
if isempty(folder)
    folder = '.';
end
n = DecompressNConvertToPath(dcmPath, [name ext], folder, fullfile(folder, name));
end
