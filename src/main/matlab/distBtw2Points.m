function [t, d, err] = distBtw2Points(dcmPath, x1, y1, x2, y2, calibration, frameRate)
%DISTBTW2POINTS Distance between two points tracked over a DICOM cine loop.
%   [t, d, err] = distBtw2Points(dcmPath, x1, y1, x2, y2, calibration, frameRate)
%   follows the two points marked on the first frame (x = column, y = row, in
%   pixels) through the frames by block matching: the (2h+1) x (2h+1) block
%   around a point in frame k is looked for in frame k+1 at every shift of up
%   to r pixels each way, and the point moves by the shift with the smallest
%   sum of squared differences. A colour loop is followed on its grey level.
%   t(k) = (k-1) / frameRate (s), d(k) = calibration * the distance in pixels
%   between the points in frame k, err = 0. When a block, or the area searched
%   around it, would leave the frame, t and d are empty and err is 1.
h = 4;
r = 3;
frames = mean(double(readFrames(dcmPath)), 3);
[rows, cols, ~, nFrames] = size(frames);
block = @(k, p) frames(p(1) - h:p(1) + h, p(2) - h:p(2) + h, 1, k);
ssd = @(a, b) sum((a(:) - b(:)) .^ 2);
P = round([y1 x1; y2 x2]);
t = [];
d = [];
err = 1;
dist = zeros(1, nFrames);
for k = 1:nFrames
    if any(P(:) <= h + r) || any(P(:, 1) > rows - h - r) || any(P(:, 2) > cols - h - r)
        return;
    end
    dist(k) = norm(P(1, :) - P(2, :));
    if k == nFrames
        break;
    end
    for i = 1:2
        here = block(k, P(i, :));
        shift = [0 0];
        best = ssd(block(k + 1, P(i, :)), here);
        for dy = -r:r
            for dx = -r:r
                s = ssd(block(k + 1, P(i, :) + [dy dx]), here);
                if s < best
                    best = s;
                    shift = [dy dx];
                end
            end
        end
        P(i, :) = P(i, :) + shift;
    end
end
t = (0:nFrames - 1) / frameRate;
d = calibration * dist;
err = 0;
end
