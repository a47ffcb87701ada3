function [calibration, err] = detectCalibration(dcmPath)
%DETECTCALIBRATION Millimetres per pixel of a DICOM image, from its header.
%   [calibration, err] = detectCalibration(dcmPath) gives PhysicalDeltaX * 10
%   from the first ultrasound region when its PhysicalUnitsXDirection is 3
%   (cm), else PixelSpacing(1) (mm), with err 0. When there is neither,
%   calibration is 0 and err 1.
info = dicominfo(dcmPath);
calibration = 0;
err = 0;
if isfield(info, 'SequenceOfUltrasoundRegions') ...
        && info.SequenceOfUltrasoundRegions.Item_1.PhysicalUnitsXDirection == 3
    calibration = double(info.SequenceOfUltrasoundRegions.Item_1.PhysicalDeltaX) * 10;
elseif isfield(info, 'PixelSpacing')
    calibration = double(info.PixelSpacing(1));
else
    err = 1;
end
end
